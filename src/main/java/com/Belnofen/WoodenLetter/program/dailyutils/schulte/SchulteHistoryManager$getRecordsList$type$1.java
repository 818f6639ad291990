package com.Belnofen.WoodenLetter.program.dailyutils.schulte;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 训练记录列表的 Gson 类型
 */
public final class SchulteHistoryManager$getRecordsList$type$1 extends TypeToken<List<? extends SchulteRecord>> {}
