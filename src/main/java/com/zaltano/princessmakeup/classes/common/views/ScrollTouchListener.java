package com.zaltano.princessmakeup.classes.common.views;

/**
 * Marker type with no members; MyScrollView holds a field of it that nothing sets or calls.
 */
interface ScrollTouchListener {

}
