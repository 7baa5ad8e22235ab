/*
 * Eight result codes, OK through CalcIsRunning; the enum declares no behavior.
 */
package tech.lanlabex.glasscutter.utils

enum class ResultCode {
  OK,
  Error,
  TokenError,
  ExistEmpty,
  RequireEmpty,
  ExistNotEnough,
  CoinsNotEnough,
  CalcIsRunning
}
