// Stands in for DivKit's template storage (plain).
package com.yandex.div.storage.templates

class a_2
