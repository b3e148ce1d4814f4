// Stand-in for the host program's builder handed to ServicesBinder.load; the bundle calls nothing on it.
package com.ur.injection;

public class Builder {
}
