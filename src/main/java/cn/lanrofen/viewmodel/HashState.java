package cn.lanrofen.viewmodel;

/**
 * State of a hash computation in the MD5 tool.
 */
public enum HashState {
    IDLE, COMPUTING, DONE, ERROR
}
