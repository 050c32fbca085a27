/*
 * Acts as a two-argument suspend function whose constructor fixes which branch runs. The
 * no-argument form works only on the call's arguments: it cancels the outgoing generation's
 * snapshot job and returns the incoming generation. The holder forms pass the stored block the
 * holder's current scope. The view-model form turns the owned skins and the in-use id into the
 * model's skin list.
 */
package app.book

import gestures.GestureScope
import gestures.GestureScopeHolder
import input.InputScope
import input.InputScopeHolder
import items.SkinItem
import items.SkinStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import skins.SkinViewModel
import store.Skin
import store.SkinDefaults

// Each caseId runs a different task; first and second hold the inputs given at construction.
class SuspendTask private constructor(
   private val caseId: Int,
   private val first: Any?,
   private val second: Any?
) : suspend (Any?, Any?) -> Any? {

   /**
    * Case 0 stores nothing; it reads both page generations from p1 and p2 at call time.
    */
   constructor() : this(0, null, null)

   constructor(holder: GestureScopeHolder, block: suspend (GestureScope) -> Unit) : this(1, holder, block)

   constructor(viewModel: SkinViewModel) : this(2, null, viewModel)

   constructor(holder: InputScopeHolder, block: suspend (InputScope) -> Unit) : this(3, holder, block)

   @Suppress("UNCHECKED_CAST")
   override suspend fun invoke(p1: Any?, p2: Any?): Any? {
      return when (caseId) {
         0 -> {
            val previous = p1 as PageGeneration
            val next = p2 as PageGeneration
            // The replaced generation's job is cancelled before the new one takes over.
            (previous.snapshot.job as Job).cancel(null)
            next
         }
         1 -> {
            (second as suspend (GestureScope) -> Unit).invoke((first as GestureScopeHolder).scope)
            Unit
         }
         2 -> {
            val owned = p1 as List<Skin>
            val usedId = (p2 as Number).toInt()
            // BASIC always leads the list. For example, owned [A, B] with usedId equal to B's id
            // gives BASIC OWNED, A OWNED, B USED.
            val skins = listOf(SkinDefaults.BASIC, *owned.toTypedArray())
            (second as SkinViewModel).state.update { current ->
               current.copy(skins = skins.map { skin ->
                  SkinItem(skin, if (skin.id == usedId) SkinStatus.USED else SkinStatus.OWNED)
               })
            }
            Unit
         }
         else -> {
            (second as suspend (InputScope) -> Unit).invoke((first as InputScopeHolder).scope)
            Unit
         }
      }
   }
}
