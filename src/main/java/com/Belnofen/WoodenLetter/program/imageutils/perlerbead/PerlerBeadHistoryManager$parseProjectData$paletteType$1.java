/*
 * Captures the list-of-PerlerBeadColor type so Gson builds palette entries as PerlerBeadColor
 * objects.
 */
package com.Belnofen.WoodenLetter.program.imageutils.perlerbead;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class PerlerBeadHistoryManager$parseProjectData$paletteType$1 extends TypeToken<List<? extends PerlerBeadColor>> {}
