/*
 * Builds the fixed list of detection choices, each a DetectItem with a string title and a drawable
 * icon from R. Every call returns a new ArrayList of seven items in a set order (plant, dishes,
 * car, animal, general, landmark, currency), so a caller can change its copy without affecting
 * other callers.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect;

import com.Belnofen.WoodenLetter.R;

import java.util.ArrayList;
import java.util.List;

class DetectItemFactory {
  static List<DetectItem> createDefaultItems() {
    List<DetectItem> i = new ArrayList<>();
    DetectItem plant=new DetectItem();
    plant.setTitle(R.string.detect_type_plant);
    // The first four items set enabled to false explicitly.
    plant.setEnabled(false);
    plant.setIcon(R.drawable.ic_plant);
    i.add(plant);
    DetectItem dish=new DetectItem();
    dish.setTitle(R.string.detect_type_dishes);
    dish.setEnabled(false);
    dish.setIcon(R.drawable.ic_dishes);
    i.add(dish);
    DetectItem car=new DetectItem();
    car.setTitle(R.string.detect_type_car);
    car.setEnabled(false);
    car.setIcon(R.drawable.ic_car);
    i.add(car);
    DetectItem animal=new DetectItem();
    animal.setTitle(R.string.detect_type_animal);
    animal.setEnabled(false);
    animal.setIcon(R.drawable.ic_animal);
    i.add(animal);
    // The last three never call setEnabled, so they keep the boolean default of false; as written,
    // no item starts enabled.
    DetectItem general=new DetectItem();
    general.setTitle(R.string.detect_type_general);
    general.setIcon(R.drawable.ic_general);
    i.add(general);
    DetectItem landmark=new DetectItem();
    landmark.setTitle(R.string.detect_type_landmark);
    landmark.setIcon(R.drawable.ic_landmark);
    i.add(landmark);
    DetectItem currency=new DetectItem();
    currency.setTitle(R.string.detect_type_currency);
    currency.setIcon(R.drawable.ic_currency);
    i.add(currency);
    return i;
  }
}
