package com.Belnofen.WoodenLetter.services

/** Marks a screen whose online functions are for members; OCR keeps one while it is open. */
class MemberAppAuthorizer
