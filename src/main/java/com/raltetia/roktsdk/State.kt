/*
 * Three states: one still in progress and two final ones, succeeded or failed.
 */
package com.raltetia.roktsdk

enum class State { INITIALIZING, SUCCEEDED, FAILED }
