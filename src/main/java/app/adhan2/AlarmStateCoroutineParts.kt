package app.adhan2

/**
 * The kind cut out of AlarmStateCoroutine (built): kind 1 calls a() on a Material 3 state held
 * under the short name c1.s2_2 while the collected flag is off.
 */
public class AlarmStateCoroutineParts(
    private val kind: Int,
    private val receiver: Any?,
) : suspend (Any?) -> Unit {
  public override suspend fun invoke(value: Any?) {
    val flag = value as Boolean
    when (kind) {
      1 -> {
        val r = receiver as c1.s2_2
        if (!flag) r.a()
      }
    }
  }
}
