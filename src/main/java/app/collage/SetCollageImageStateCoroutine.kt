/*
 * Publishes the current position-to-bitmap map as a Loaded state for observers such as
 * CoverStateCollector.
 */
package app.collage

internal suspend fun MainCoverViewModel.setCollageImageStateCoroutine() {
    mutableState.value = CollageUiState.Loaded(bitmapsByPosition)
}
