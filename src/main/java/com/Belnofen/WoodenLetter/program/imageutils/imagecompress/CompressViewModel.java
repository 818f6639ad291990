package com.Belnofen.WoodenLetter.program.imageutils.imagecompress;

import androidx.lifecycle.o000O_2;

import cn.lanrofen.databinding.model.CompressItemLiveData;

/**
 * Keeps the compress items in one live data object created with the model.
 */
public final class CompressViewModel extends o000O_2 {
    public final CompressItemLiveData items = new CompressItemLiveData();
}
