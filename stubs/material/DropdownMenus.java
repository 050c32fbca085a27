package material;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupProperties;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Adapter: {@code material.DropdownMenus.dropdownMenu} is Compose Material's DropdownMenu(expanded,
 * onDismissRequest, modifier, offset, scrollState, properties, content) in its compiled shape (the
 * offset as its packed DpOffset); a null scroll state or popup properties is left to the library's
 * default. The library's JVM name carries '-', so it is looked up once by name.
 */
public final class DropdownMenus {
    private DropdownMenus() {}

    private static final MethodHandle DROPDOWN_MENU;

    static {
        try {
            DROPDOWN_MENU = MethodHandles.publicLookup().findStatic(AndroidMenu_androidKt.class, "DropdownMenu-4kj-_NE",
                    MethodType.methodType(void.class, boolean.class, Function0.class, Modifier.class, long.class,
                            ScrollState.class, PopupProperties.class, Function3.class, Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void dropdownMenu(boolean expanded, Function0 onDismissRequest, Modifier modifier, long offset,
            ScrollState scrollState, PopupProperties properties, Function3 content, Composer composer, int changed) {
        // Only bits 16 and 32, for the scroll state and the properties, are ever set. A null
        // modifier therefore reaches DropdownMenu as null, whereas an omitted one in the library
        // becomes Modifier.
        int defaults = (scrollState == null ? 16 : 0) | (properties == null ? 32 : 0);
        try {
            DROPDOWN_MENU.invokeExact(expanded, onDismissRequest, modifier, offset, scrollState, properties, content,
                    composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
