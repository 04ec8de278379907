// Stand-in for promptlibrary's PromptButtonListener (me.leefeng.promptlibrary).
package me.leefeng.promptlibrary;

public interface PromptButtonListener {
    void onClick(PromptButton button);
}
