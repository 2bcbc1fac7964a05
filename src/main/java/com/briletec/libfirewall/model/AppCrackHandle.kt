package com.briletec.libfirewall.model

/**
 * What the app does about a detected crack, as a conf rule gives it: Prompt shows the crack
 * tips and offers the update, Force also makes that update mandatory.
 */
enum class AppCrackHandle {
    Prompt,
    Force
}
