package com.lanlabex.glasscutter.viewModel

/**
 * An exception that carries a numeric code and sets no message or cause.
 */
class ApiException(val code: Int): Exception() {
}
