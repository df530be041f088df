/*
 * Splits a list into consecutive groups of at most groupSize elements.
 */
package app.util4

class ListChunks {
    companion object{
        fun <T> chunked(messagesList: List<T>, groupSize: Int): List<List<T>> {
            // The last group may be shorter; a groupSize below 1 throws IllegalArgumentException.
            return messagesList.chunked(size= groupSize)
        }
    }

}
