package com.gardaza.manager.provider.http.model

/**
 * One stored file of an /api/file/ upload.
 */
data class UploadFile(val url: String = "")
