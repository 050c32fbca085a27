/*
 * Works out how far to scroll a horizontal list so that it lands on an item boundary, and which
 * visible item's key becomes current. The sign of pagerState.value picks the direction first. When
 * that value is zero, currentKey compared with the first visible key, and the snapOffset
 * threshold, decide instead. The list either moves back by firstVisibleItemScrollOffset or forward
 * by the viewport width minus that offset.
 */
package telralor

import android.util.Log
import f0.t_2
import f0.z_2
import f1.a1_2
import f1.y2_2
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.animateScrollBy

object SnapCoroutine {

        suspend fun snap(listState: z_2, currentKey: Long, state: (Long) -> Unit, snapOffset: a1_2<*>, pagerState: y2_2<*>) {

            // With a positive value, a viewport 1080 wide, a scroll offset of 700 and a snapOffset
            // of 540, 700 exceeds 540, so the list moves forward by 1080 - 700 = 380.
            val offset = if((pagerState.value as Number).toInt() > 0){
                if(!isOffsetAfterEnd(listState,snapOffset)) -listState.firstVisibleItemScrollOffset else listState.layoutInfo.viewportSize.width - listState.firstVisibleItemScrollOffset
            }else{
                if((pagerState.value as Number).toInt() < 0){
                    // With a negative value and a scroll offset of 300, the remaining 1080 - 300 =
                    // 780 exceeds 540, so the list moves back by 300.
                    if(isOffsetBeforeStart(listState,snapOffset)) - listState.firstVisibleItemScrollOffset else listState.layoutInfo.viewportSize.width - listState.firstVisibleItemScrollOffset
                }else{
                    // With no pager movement the direction comes from comparing currentKey to the
                    // first item's key, and for an equal key from the snapOffset threshold.
                    if(currentKey >= (listState.layoutInfo.visibleItemsInfo[0].key as Long) && !(currentKey == (listState.layoutInfo.visibleItemsInfo[0].key as Long) && isOffsetAfterEnd(listState,snapOffset))){
                        - listState.firstVisibleItemScrollOffset
                    }else{
                        listState.layoutInfo.viewportSize.width - listState.firstVisibleItemScrollOffset
                    }
                }
            }

            Log.d("Test4","OnSnap: ${(pagerState.value as Number).toInt() > 0}  ${(pagerState.value as Number).toInt()}   ${isOffsetAfterEnd(listState,snapOffset)}")

            // Index 1 selects the second visible item and 0 the first; the item keys must be Long,
            // or the casts throw.
            val targetIndex = if((pagerState.value as Number).toInt() > 0){
                if(isOffsetAfterEnd(listState,snapOffset)){
                    1
                }else{
                    0
                }
            }else if((pagerState.value as Number).toInt() >= 0){
                if(currentKey == (listState.layoutInfo.visibleItemsInfo[0].key as Long)){
                    if(isOffsetAfterEnd(listState,snapOffset)){
                        1
                    }else{
                        0
                    }
                }else if(!isOffsetBeforeStart(listState,snapOffset)){
                    1
                }else{
                    0
                }
            }else{
                if(!isOffsetBeforeStart(listState,snapOffset)){
                    1
                }else{
                    0
                }
            }



            // targetIndex is 0 or 1, so the visible items must hold at least two
            // entries; fewer throws an index error.
            val targetKey = listState.layoutInfo.visibleItemsInfo[targetIndex].key as Long
            Log.d("Test4","OnSnap: $offset    $targetKey ${listState.layoutInfo.visibleItemsInfo.map { it.key }}")
            // The key is reported before the animation starts, so callers see it while the scroll
            // is still running.
            state.invoke(targetKey)
            listState.animateScrollBy(offset.toFloat(), spring<Float>())

        }

        // the upper 32 bits of the packed size value hold the width
        private fun isOffsetBeforeStart(listState: z_2,snapOffset: a1_2<*>):Boolean{
            // True when the distance left to the next boundary is larger than snapOffset.
            return ( listState.layoutInfo.viewportSize.width - listState.firstVisibleItemScrollOffset) > (snapOffset.value as Number).toFloat()
        }
        private fun isOffsetAfterEnd(listState: z_2,snapOffset: a1_2<*>):Boolean{
            // True once the first item has scrolled more than snapOffset pixels out of view.
            return listState.firstVisibleItemScrollOffset > (snapOffset.value as Number).toFloat()
        }
}
