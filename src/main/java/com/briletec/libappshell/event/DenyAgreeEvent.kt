/*
 * Carries no fields, so only its type serves as the signal.
 */
package com.briletec.libappshell.event

class DenyAgreeEvent {

}
