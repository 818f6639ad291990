/*
 * Captures the generic list-of-project-records type so Gson can deserialize history JSON into it.
 */
package com.Belnofen.WoodenLetter.program.imageutils.perlerbead;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class PerlerBeadHistoryManager$getHistoryList$type$1 extends TypeToken<List<? extends PerlerBeadProjectRecord>> {}
