/*
 * Stand-in: the messaging token source. Firebase messaging takes its registration token from
 * Google Play services and the FCM servers, which this build (no Firebase project, no Google
 * services on the device) can't reach; it asks a FirebaseInstanceIdInternal first when one is
 * registered. This one gives each installation a token of its own, kept in its preferences until
 * it is deleted. No server knows the token, so nothing is ever delivered to it.
 */
package messaging

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.Dependency
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import java.util.UUID

class LocalInstanceId(context: Context) : FirebaseInstanceIdInternal {
    private val store = context.getSharedPreferences("local_instance_id", Context.MODE_PRIVATE)
    private val listeners = mutableListOf<FirebaseInstanceIdInternal.NewTokenListener>()

    override fun getId(): String = stored("id")

    @Synchronized
    override fun getToken(): String {
        store.getString("token", null)?.let { return it }
        val token = "${getId()}:${UUID.randomUUID()}"
        store.edit().putString("token", token).apply()
        listeners.forEach { it.onNewToken(token) }
        return token
    }

    override fun getTokenTask(): Task<String> = Tasks.forResult(getToken())

    @Synchronized
    override fun deleteToken(senderId: String, scope: String) {
        // senderId and scope are ignored, and the single stored token is dropped whatever they
        // name. The next getToken then makes a fresh token and notifies the listeners. Firebase,
        // by contrast, deletes only the token for that sender and scope.
        store.edit().remove("token").apply()
    }

    @Synchronized
    override fun addNewTokenListener(listener: FirebaseInstanceIdInternal.NewTokenListener) {
        listeners.add(listener)
    }

    @Synchronized
    private fun stored(key: String): String = store.getString(key, null)
        ?: UUID.randomUUID().toString().also { store.edit().putString(key, it).apply() }
}

/** Registers [LocalInstanceId] with Firebase's components (the manifest's ComponentDiscoveryService names it). */
class LocalInstanceIdRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = listOf(
        Component.builder(FirebaseInstanceIdInternal::class.java)
            .add(Dependency.required(Context::class.java))
            .factory { LocalInstanceId(it.get(Context::class.java)) }
            .build()
    )
}
