package com.garvelor.app.photosurprise.ui

import app.collage.MainCoverViewModel

enum class PageCoverEventType {
    SET_POSITION_IMAGE
}

/**
 * An event of the page screen, sent through the view model's one event channel.
 */
class PageCoverEvent(
    val type: PageCoverEventType,
    val payload: Map<String, String>
) : MainCoverViewModel.MainCoverEvent()
