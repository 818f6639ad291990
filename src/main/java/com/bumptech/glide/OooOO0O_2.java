package com.bumptech.glide;

/**
 * The serializer that DataHolder's log-batch form (mode 3) keeps beside its batch. That form
 * writes the JSON itself and reads nothing from it, and nothing in the app builds one yet.
 */
public class OooOO0O_2 {
}
