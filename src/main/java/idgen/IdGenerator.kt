package idgen

import java.util.UUID

/**
 * Makes ids for items the app builds itself (e.g. a place made from a city name): the same text
 * always gives the same id, different texts different ids.
 */
object IdGenerator {

    @JvmStatic
    fun generate(source: String): String {
        return UUID.nameUUIDFromBytes(source.toByteArray(Charsets.UTF_8)).toString()
    }
}
