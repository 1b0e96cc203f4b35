/*
 * Holds a count paired with a date given as a Long.
 */
package com.gardaza.manager.provider.http.model

data class Increase(val number: Int, val date: Long)
