/*
 * Declares an empty public class with no fields or methods.
 */
package com.gardaza.manager.provider.http.model;

public class Assets_$$ExternalSynthetic0 {}
