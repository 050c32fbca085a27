/*
 * Deferred lookup whose result depends on switchingId. Ids 0 to 2 read the view model store,
 * default factory or default creation extras from a MainActivity. Any other id builds a NodeIndex
 * over a NodeGroup's children.
 */
package app.di;

import functions.Invokable;

import ir.obronix.android.MainActivity;

import java.util.ArrayList;

import lookup.NodeIndex;

import maps.MutableIndexMap;

import nodes.Node;
import nodes.NodeGroup;
import nodes.NodeMaps;

public final class DeferredAction implements Invokable {
   public final int switchingId;
   /**
    * Its runtime type must fit switchingId: a MainActivity for 0, 1 and 2, and a NodeGroup
    * otherwise. A mismatch makes the cast throw ClassCastException.
    */
   public final Object resolvedSwitchId;

   public DeferredAction(int switchingId, Object resolvedSwitchId) {
      this.switchingId = switchingId;
      this.resolvedSwitchId = resolvedSwitchId;
   }

   @Override
   public final Object invoke() {
      switch(this.switchingId) {
         case 0 -> {
            return ((MainActivity)this.resolvedSwitchId).getViewModelStore();
         }
         case 1 -> {
            return ((MainActivity)this.resolvedSwitchId).getDefaultViewModelProviderFactory();
         }
         case 2 -> {
            return ((MainActivity)this.resolvedSwitchId).getDefaultViewModelCreationExtras();
         }
         default -> {
            ArrayList children = ((NodeGroup)this.resolvedSwitchId).children;
            // The map is sized from the child count. Each child goes in under the key
            // NodeMaps.keyOf gives it, in list order.
            MutableIndexMap map = NodeMaps.newMap(children.size());
            int size = children.size();

            for (int i = 0; i < size; i++) {
               Node child = (Node) children.get(i);
               NodeIndex.put(map, NodeMaps.keyOf(child), child);
            }

            return new NodeIndex(map);
         }
      }
   }
}
