/*
 * Marker interface with no members, implemented by SavedToken and SavingToken.
 */
package com.Belnofen.WoodenLetter.daily;

public interface SavedTokenKey {}
