/*
 * Captures a list-of-Double type for Gson, since a plain List class loses its element type.
 */
package com.Belnofen.WoodenLetter.program.imageutils.perlerbead;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class PerlerBeadHistoryManager$parseProjectData$listType$1 extends TypeToken<List<? extends Double>> {}
