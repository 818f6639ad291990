/*
 * Empty final class that declares no fields, methods or constructors.
 */
package com.Belnofen.WoodenLetter.services;

public final class ServiceStub {
}
