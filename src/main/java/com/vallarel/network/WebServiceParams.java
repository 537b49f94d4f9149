/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.vallarel.network;

public class WebServiceParams {
}
