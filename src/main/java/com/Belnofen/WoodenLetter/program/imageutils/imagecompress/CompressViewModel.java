/*
 * ViewModel holding the compress items as a CompressItemLiveData, created along with each
 * instance.
 */
package com.Belnofen.WoodenLetter.program.imageutils.imagecompress;

import androidx.lifecycle.ViewModel;

import cn.lanrofen.databinding.model.CompressItemLiveData;

public final class CompressViewModel extends ViewModel {
    public final CompressItemLiveData items = new CompressItemLiveData();
}
