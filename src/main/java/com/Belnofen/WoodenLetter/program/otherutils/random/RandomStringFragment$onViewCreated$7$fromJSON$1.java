/*
 * An anonymous Gson TypeToken subclass that captures the generic type ArrayList<StringItem> for
 * JSON parsing.
 */
package com.Belnofen.WoodenLetter.program.otherutils.random;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class RandomStringFragment$onViewCreated$7$fromJSON$1 extends TypeToken<ArrayList<StringItem>> {

}
