/*
 * Unit tests for the Downloads finder's toggle-one and toggle-all use cases. Each use case is
 * called with a state and a callback that receives a reducer. The helpers apply every reducer in
 * turn to a local copy and return the final state. The tests then check the checked flags, the
 * summed checked size and isAllChecked.
 */
package org.garbevio.tools.features.downloads_finder.usecase

import kotlinx.coroutines.runBlocking
import org.garbevio.tools.R
import org.garbevio.tools.core.extensions.formatSize
import org.garbevio.tools.features.downloads_finder.model.DownloadFile
import org.garbevio.tools.features.downloads_finder.model.DownloadsFinderUiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DownloadsFinderToggleUseCaseTest {

    /**
     * Builds a file under /d whose size is formatted from kb bytes times 1024, so 300 gives 307200
     * bytes.
     */
    private fun file(name: String, kb: Long, checked: Boolean = false) =
        DownloadFile("/d/$name", name, "/d", formatSize(kb * 1024, true), checked)

    private val a = file("a", 300)
    private val b = file("b", 200)

    private fun toggleFile(file: DownloadFile, state: DownloadsFinderUiState): DownloadsFinderUiState {
        var result = state
        // runBlocking makes the suspending use case finish before result is read.
        runBlocking { DownloadsFinderToggleFileUseCase()(file, state) { reduce -> result = result.reduce() } }
        return result
    }

    private fun toggleAll(state: DownloadsFinderUiState): DownloadsFinderUiState {
        var result = state
        runBlocking { DownloadsFinderToggleAllUseCase()(state) { reduce -> result = result.reduce() } }
        return result
    }

    @Test
    fun toggleOneFlipsOnlyThatFileAndSumsTheCheckedSizes() {
        val one = toggleFile(a, DownloadsFinderUiState(files = listOf(a, b)))
        assertEquals(listOf(true, false), one.files.map { it.isChecked })
        assertEquals(300L * 1024, one.checkedFilesSize?.sizeBytes)
        assertFalse(one.isAllChecked)

        // Checking b as well gives 300 + 200 = 500 KB, formatted as "500" with the kilobyte
        // placeholder, and marks all as checked.
        val both = toggleFile(one.files[1], one)
        assertEquals(500L * 1024, both.checkedFilesSize?.sizeBytes)
        assertEquals("500", both.checkedFilesSize?.formattedValue)
        assertEquals(R.string.size_kilobyte_holder, both.checkedFilesSize?.placeholder)
        assertTrue(both.isAllChecked)

        // With both unchecked, the checked size is null rather than zero.
        val none = toggleFile(both.files[0], toggleFile(both.files[1], both))
        assertNull(none.checkedFilesSize)
        assertFalse(none.isAllChecked)
    }

    @Test
    fun toggleAllChecksEveryFileWhileOneIsUncheckedElseUnchecksThemAll() {
        // With one file checked and one not, toggle-all checks every file instead of flipping each
        // one.
        val all = toggleAll(DownloadsFinderUiState(files = listOf(a.copy(isChecked = true), b)))
        assertTrue(all.files.all { it.isChecked })
        assertEquals(500L * 1024, all.checkedFilesSize?.sizeBytes)
        assertTrue(all.isAllChecked)

        val none = toggleAll(all)
        assertTrue(none.files.none { it.isChecked })
        assertNull(none.checkedFilesSize)
        assertFalse(none.isAllChecked)
    }
}
