package org.pelribex.livePlay.module.home

/**
 * Declaration order fixes each entry's ordinal, so reordering changes ordinals.
 */
enum class TypeFragment {
    Home,Rec,Video,User,News,Score
}
