/*
 * Declares the three cut result statuses, with no further behavior.
 */
package tech.lanlabex.enums

enum class CutResultStatus {
  Success,
  NotEnough,
  UserStop,
}
