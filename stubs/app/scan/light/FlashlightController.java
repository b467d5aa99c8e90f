// Stand-in for the ZXing camera-scan module's FlashlightController: switches the open camera's torch.
package scan.light;

import scan.camera.CameraManager;

public class FlashlightController {

    public void turnOn() {
        if (CameraManager.get() != null) {
            CameraManager.get().setTorch(true);
        }
    }

    public void turnOff() {
        if (CameraManager.get() != null) {
            CameraManager.get().setTorch(false);
        }
    }
}
