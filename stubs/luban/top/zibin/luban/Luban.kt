// A small stand-in for Luban (top.zibin.luban), the image compressor, written from the app's call
// in CommonViewModel: Luban.with(context).load(paths).get(): List<File>. Each image is decoded with
// BitmapFactory (inSampleSize halving until the longer side is at most 1280 px) and re-encoded as
// JPEG, quality 60, into context.cacheDir. Files of at most 100 KB, and files BitmapFactory can't
// decode, are returned as they are. The order of the paths is kept.
package top.zibin.luban

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object Luban {

    private const val MAX_SIDE = 1280
    private const val QUALITY = 60
    private const val IGNORE_BYTES = 100 * 1024L

    @JvmStatic
    fun with(context: Context): Builder = Builder(context)

    class Builder internal constructor(private val context: Context) {
        private val paths = mutableListOf<String>()

        fun load(list: List<String>): Builder {
            paths.addAll(list)
            return this
        }

        @Throws(IOException::class)
        fun get(): List<File> {
            val dir = context.cacheDir.apply { mkdirs() }
            return paths.map { compress(File(it), dir) }
        }
    }

    private fun compress(source: File, dir: File): File {
        if (!source.isFile) throw IOException("no such image: $source")
        if (source.length() <= IGNORE_BYTES) return source

        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(source.path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return source

        var sampleSize = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_SIDE) sampleSize *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        val bitmap = BitmapFactory.decodeFile(source.path, options) ?: return source

        val target = File.createTempFile("luban_", ".jpg", dir)
        try {
            FileOutputStream(target).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        } finally {
            bitmap.recycle()
        }
        return target
    }
}
