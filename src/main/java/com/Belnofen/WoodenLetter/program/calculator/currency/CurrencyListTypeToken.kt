package com.Belnofen.WoodenLetter.program.calculator.currency

import com.google.gson.reflect.TypeToken as ResponseTypeToken

//子类只为了保留泛型信息
internal class CurrencyListTypeToken :
    ResponseTypeToken<ArrayList<CurrencyItem>>()
