// Stand-in for the Bmob backend SDK (outside code and a server that can't be had): update callback.
package cn.bmob.v3.listener;

/** Answered as a save is: onSuccess, or onFailure with the error. */
public interface UpdateListener extends InsertListener {
}
