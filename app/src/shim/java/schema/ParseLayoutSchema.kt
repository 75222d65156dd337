package schema

// Declaration only (see src/shim/README.md): decodes a layout with the schema (missing).
fun parseLayoutSchema(layout: String, strict: Boolean): Any? = error("not in the build")
