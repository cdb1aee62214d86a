/*
 * Declares a command with one no-argument perform method; the type parameters IT and SL appear in
 * no member.
 */
package dialog.action

interface Action<IT, SL> {
  fun perform()
}
