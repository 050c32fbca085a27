/*
 * Builds relative paths for adhan and reciter audio files, prefixes them with a base URL, and maps
 * numbers onto ranges through parallel start and end tables. Each juz table has 30 entries and
 * each page table has 120. Entry i of an ends table closes the range opened by entry i of the
 * matching starts table. The find methods return 1-based indexes, which the get...End methods take
 * as input.
 */
package app.result

import kotlin.math.abs

object AdhanUtils {

    val juzStarts = intArrayOf(
        1, 22, 42, 62, 82, 102, 121, 142, 162, 182,
        201, 222, 242, 262, 282, 302, 322, 342, 362, 382,
        402, 422, 442, 462, 482, 502, 522, 542, 562, 582
    )
    
    val juzEnds = intArrayOf(
        21, 41, 61, 81, 101, 120, 141, 161, 181, 200,
        221, 241, 261, 281, 301, 321, 341, 361, 381, 401,
        421, 441, 461, 481, 501, 521, 541, 561, 581, 604
    )

    val pageStarts = intArrayOf(
        1, 10, 12, 20, 22, 30, 32, 40, 42, 49, 52, 60, 63, 70, 73,
        79, 82, 90, 93, 100, 102, 110, 113, 117, 122, 130, 132,
        140, 142, 149, 151, 159, 162, 170, 173, 180, 182, 190, 193,
        200, 202, 210, 212, 220, 222, 229, 232, 239, 242, 250, 252,
        260, 262, 271, 273, 280, 282, 290, 293, 300, 302, 310, 313,
        320, 322, 330, 332, 340, 342, 350, 352, 360, 362, 370, 372,
        380, 382, 389, 392, 400, 402, 411, 414, 421, 422, 430, 432,
        440, 442, 450, 452, 460, 462, 470, 472, 480, 482, 489, 492,
        500, 503, 511, 514, 520, 522, 530, 532, 540, 542, 551, 553,
        560, 562, 570, 572, 580, 582, 590, 592, 600
    )

    val pageEnds = intArrayOf(
        9, 11, 19, 21, 29, 31, 39, 41, 48, 51, 59, 62, 69, 72, 78,
        81, 89, 92, 99, 101, 109, 112, 116, 121, 129, 131, 139,
        141, 148, 150, 158, 161, 169, 172, 179, 181, 189, 192,
        199, 201, 209, 211, 219, 221, 228, 231, 238, 241, 249,
        251, 259, 261, 270, 272, 279, 281, 289, 292, 299, 301,
        309, 312, 319, 321, 329, 331, 339, 341, 349, 351, 359,
        361, 369, 371, 379, 381, 388, 391, 399, 401, 410, 413,
        420, 421, 429, 431, 439, 441, 449, 451, 459, 461, 469,
        471, 479, 481, 488, 491, 499, 502, 510, 513, 519, 521,
        529, 531, 539, 541, 550, 552, 559, 561, 569, 571, 579,
        581, 589, 591, 599, 604
    )

    fun getAdhanPath(id: Int): String {
        // Negative ids select the user folder and the sign is dropped, so -7 gives
        // user_adhans/007.mp3 and 12 gives adhans/012.mp3; ids longer than three digits are not
        // cut.
        val folder = if (id < 0) "user_adhans" else "adhans"
        val filename = abs(id).toString().padStart(3, '0')
        return "$folder/$filename.mp3"
    }

    fun buildReciterFilePath(reciterPath: String, suraNumber: Int, ayaNumber: Int): String {
        // Padding both numbers to three digits keeps names a fixed width: sura 2 and aya 255 give
        // 002255.mp3.
        val sura = suraNumber.toString().padStart(3, '0')
        val aya = ayaNumber.toString().padStart(3, '0')
        // The sura number comes before the aya number in the file name.
        return "$reciterPath/$sura$aya.mp3"
    }

    /** The system property obronix.files.baseUrl, when set, points at another file server (the local stand-in). */
    fun toAbsoluteUrl(url: String): String {
        // Plain concatenation adds no separator, so a property value needs its own trailing slash,
        // as the default has.
        return (System.getProperty("obronix.files.baseUrl") ?: "https://app.example/") + url
    }

    fun getPageEnd(page: Int): Int {
        // Out-of-range input returns 1 instead of throwing: page 1 gives 9, and page 0 or 121
        // gives 1.
        return if (page in 1..120) pageEnds[page - 1] else 1
    }

    fun getJuzEnd(juz: Int): Int {
        return if (juz in 1..30) juzEnds[juz - 1] else 1
    }

    fun findPageIndex(tokenStart: Int): Int {
        var result = 3 * 40 - 1 // 119
        // Walks back from the last start to the first one not above tokenStart; 15 stops at start
        // 12 (index 2) and returns 3, and anything below 1 returns 0.
        while (result >= 0 && tokenStart < pageStarts[result]) {
            result--
        }
        return result + 1
    }

    fun findJuzIndex(tokenStart: Int): Int {
        // Same backward scan: 150 stops at start 142 (index 7) and returns 8, for which getJuzEnd
        // gives 161.
        var result = 29 // 10 * 3 - 1
        while (result >= 0 && tokenStart < juzStarts[result]) {
            result--
        }
        return result + 1
    }
}
