/*
 * Each key handler returns the state that should handle the next key press.
 */
package com.rennolin;

//状態パターン　ステートクラスインタフェース
public interface State {
    public State numberInput(String n);
    public State operationInput(String n);
    public State equalInput();
    public State clearInput();
    public State spinnerInput();
    public State taxInput();
}
