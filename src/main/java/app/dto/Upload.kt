package app.dto

data class Upload(val uri: String, val name: String, val size: Long, val mimeType: String)
