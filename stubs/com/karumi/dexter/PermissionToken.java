// Stand-in for Dexter's PermissionToken: passed with a rationale request (this stand-in asks for none).
package com.karumi.dexter;

public interface PermissionToken {
}
