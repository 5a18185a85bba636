// Stands in for DivKit's ParsingException (plain).
package com.yandex.div.json

enum class ParsingExceptionReason { MISSING_VARIABLE, INVALID_VALUE, TYPE_MISMATCH, MISSING_VALUE, INVALID_JSON }

class ParsingException(val reason: ParsingExceptionReason, message: String, cause: Throwable? = null) :
    RuntimeException(message, cause)
