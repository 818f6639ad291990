/*
 * Abstract subclass of UNIBaseModel that declares no members of its own.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.express;

import com.Belnofen.WoodenLetter.model.UNIBaseModel;

public abstract class ExpressModel extends UNIBaseModel {
}
