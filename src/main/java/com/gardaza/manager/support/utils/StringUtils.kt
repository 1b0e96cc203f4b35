/*
 * Masks the middle of a string with one asterisk per hidden character.
 */
package com.gardaza.manager.support.utils

object StringUtils {

    /**
     * 模糊展示
     */
    fun fuzzy(content: String?, startOffset: Int = 4, endOffset: Int = 4): String {
        if (content.isNullOrEmpty()) return ""

        // Shorter strings return unmasked, and "1234567890" becomes "1234**7890".
        if (content.length < 8) return content

        val start = content.take(startOffset)

        val end = content.takeLast(endOffset)
        return start + content.substring(startOffset, content.length - endOffset).map { "*" }.joinToString("") + end
    }
}
