package docentrypoints

// Entry point CarDocumentScreen's Hilt base casts the application component to.
interface CarDocumentScreenEntryPoint
