/*
 * Loads one offset-based page of a Room query. It reads the offset from the request key and works
 * out the limit and start offset from the request type. It then wraps the source SQL in a
 * LIMIT/OFFSET subquery, maps the cursor with the given block, and returns a PageResult with
 * neighbouring keys and counts of items before and after the page.
 */
package app.paging

import android.database.Cursor
import app.database.PreferenceQuery
import app.error.CodedException
import app.functions.ConfigBlock
import androidx.room.RoomSQLiteQuery
import com.zentenix.fashionsdk.tryon.compose.data.internal.database.AppDatabase_Impl
import paging.AppendRequest
import paging.InvalidPageResult
import paging.PageRequest
import paging.PageResult
import paging.PrependRequest
import paging.RefreshRequest
import kotlin.math.max

internal object PagingLoader {
    @JvmField
    val instance = InvalidPageResult()

    @JvmStatic
    fun loadPage(
        key: PageRequest,
        sourceQuery: PreferenceQuery,
        db: AppDatabase_Impl,
        totalItemCount: Int,
        mapper: ConfigBlock
    ): PageResult {
        var currentPageOffset = (key.key as Int?) ?: 0
        val isPrevious = key is PrependRequest

        // A prepend near the start shrinks the limit so that the page ends at the current offset:
        // offset 5 with loadSize 20 gives limit 5, and the start moves to 0.
        val limit = if (isPrevious && currentPageOffset < key.loadSize) {
            currentPageOffset
        } else {
            key.loadSize
        }

        if (isPrevious) {
            currentPageOffset = if (currentPageOffset < key.loadSize) 0 else currentPageOffset - key.loadSize
        } else if (key is AppendRequest) {
            // appending keeps the requested offset
        } else if (key is RefreshRequest) {
            if (currentPageOffset >= totalItemCount) {
                // A refresh past the end jumps to the last full page: total 50, loadSize 20 and
                // offset 60 give a start of 30.
                currentPageOffset = max(0, totalItemCount - key.loadSize)
            }
        } else {
            throw CodedException(false)
        }

        val query = "SELECT * FROM ( ${sourceQuery.sql} ) LIMIT $limit OFFSET $currentPageOffset"
        val statement = RoomSQLiteQuery.acquire(query, sourceQuery.argCount)
        statement.copyArgumentsFrom(sourceQuery)
        val cursor: Cursor = db.m(statement, null)

        var items: List<*>
        try {
            items = mapper(cursor) as List<*>
        } finally {
            cursor.close()
            statement.release()
        }

        val loadedCount = currentPageOffset + items.size
        // A next key exists only when the page came back full and rows remain: offset 20, 20 items
        // and total 50 give a next key of 40 and itemsAfter 10.
        val nextKey = if (items.isNotEmpty() && items.size >= limit && loadedCount < totalItemCount) {
            loadedCount
        } else {
            null
        }
        val prevKey = if (currentPageOffset > 0 && items.isNotEmpty()) {
            currentPageOffset
        } else {
            null
        }
        val remainingItemCount = max(0, totalItemCount - loadedCount)

        return PageResult(
            data = items,
            prevKey = prevKey,
            nextKey = nextKey,
            itemsBefore = currentPageOffset,
            itemsAfter = remainingItemCount
        )
    }
}
